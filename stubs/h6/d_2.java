// Stand-in for the QuadFlask colour picker's colour-change listener (not served here), under the shortened name the
// app calls: told each time the picked colour changes.
package h6;

public interface d_2 {
    void a();
}
