/*
 * Holds one shared session manager with a settings observer field that stays null until it is set.
 */
package adsession;

import observe.SettingsObserver;

/** The one session manager, holding the observer that activation gives it. */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public SettingsObserver settingsObserver;

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
