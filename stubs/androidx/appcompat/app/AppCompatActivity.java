// Stand-in for androidx.appcompat.app.AppCompatActivity (same class as b.b.c.j).
package androidx.appcompat.app;

public class AppCompatActivity extends b.b.c.j {
}
