// Stand-in for Play services OnCompleteListener.
package c.d.b.b.l;

public interface c_2<TResult> {
    void a(h_2<TResult> task);
}
