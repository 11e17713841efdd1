// Stand-in for MapLibre Android's Expression: a style expression such as ["get", "bearing"].
package org.maplibre.android.style.expressions;

public class Expression {
    public final String operator;
    public final Object[] arguments;

    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression get(String input) {
        return new Expression("get", input);
    }
}
