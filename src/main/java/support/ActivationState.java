/*
 * A mutable flag that stays false until some caller sets activated.
 */
package support;

/** Whether activation has run. */
public class ActivationState {
    public boolean activated;
}
