// Stand-in for Play services ObjectWrapper.
package c.d.b.b.f;

public class b_2<T> {
    public b_2(T wrapped) {}
}
