/*
 * Callback that the bonus reporter invokes on the main thread after a successful report.
 */
package com.quabeno.live.ui.message.bonus;

public interface BonusReportCallback {

    void onReportSuccess();
}
