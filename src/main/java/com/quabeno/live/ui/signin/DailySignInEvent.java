/*
 * Carries the checked flag that DailySignInActivity sends as the reminder setting.
 */
package com.quabeno.live.ui.signin;

public class DailySignInEvent {

    private boolean checked;

    public DailySignInEvent(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
