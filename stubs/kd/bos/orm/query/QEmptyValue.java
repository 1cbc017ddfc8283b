/*
 * Stand-in for the host platform's QEmptyValue (stubs/, not the real class): the value of an
 * "is empty" test, matching null, empty text and 0.
 */
package kd.bos.orm.query;

public class QEmptyValue {

    public static final QEmptyValue value = new QEmptyValue();

    @Override
    public String toString() {
        return "empty";
    }
}
