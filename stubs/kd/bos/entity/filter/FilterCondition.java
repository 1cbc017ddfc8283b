/*
 * Stand-in for the host platform's FilterCondition (stubs/, not the real class), read from a
 * stored rule such as {"CompareType":"=","Left":"name","Operator":"and","Right":"Ann"}. A leaf has
 * a field name in Left, the QFilter operator in CompareType and the value in Right (a list for
 * in / not in); a group has two nested conditions in Left and Right joined by Operator (and / or);
 * a null Left is no condition.
 */
package kd.bos.entity.filter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FilterCondition {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    @JsonProperty("CompareType")
    private String compareType;

    @JsonProperty("Operator")
    private String operator;

    private Object left;

    private Object right;

    public String getCompareType() {
        return compareType;
    }

    public String getOperator() {
        return operator;
    }

    public Object getLeft() {
        return left;
    }

    @JsonProperty("Left")
    public void setLeft(Object left) {
        this.left = nested(left);
    }

    public Object getRight() {
        return right;
    }

    @JsonProperty("Right")
    public void setRight(Object right) {
        this.right = nested(right);
    }

    private static Object nested(Object side) {
        return side instanceof Map ? MAPPER.convertValue(side, FilterCondition.class) : side;
    }
}
