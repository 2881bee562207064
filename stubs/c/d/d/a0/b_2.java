// Stand-in for Firebase Remote Config's fetch SuccessContinuation.
package c.d.d.a0;

public class b_2 {
    public static final b_2 a = new b_2();
}
