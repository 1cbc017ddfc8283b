/*
 * Stand-in for the host platform's UserService (stubs/, not the real class):
 * the user service a filter builder takes; it offers nothing the stand-in builder uses.
 */
package kd.bos.servicehelper.user;

public class UserService {
}
