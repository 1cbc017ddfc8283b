/*
 * Stand-in for the host platform's TimeService (stubs/, not the real class):
 * the time service a filter builder takes; it offers nothing the stand-in builder uses.
 */
package kd.bos.service;

public class TimeService {
}
