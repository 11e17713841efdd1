// Stand-in for a DataStore producer function (variant 2 holder's producer).
package functions;

public interface Producer {
}
