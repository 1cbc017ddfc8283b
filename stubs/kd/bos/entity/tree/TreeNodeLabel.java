/*
 * Stand-in for the host platform's TreeNodeLabel (stubs/, not the real class):
 * a tree node label, used here only as a type.
 */
package kd.bos.entity.tree;

public class TreeNodeLabel {
}
