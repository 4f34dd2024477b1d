/*
 * Carries one disabled time window to the main thread and shows that window's message through
 * TeenModeUtils as a warning that is neither a timeout nor a startup warning.
 */
package unnamed;

import com.ralrelio.xiaodupi.model.teenagerMode.DisableTimeQuantum;

public final class QuantumWarnRunnable implements Runnable {
    public final DisableTimeQuantum quantum;

    public QuantumWarnRunnable(DisableTimeQuantum disableTimeQuantum) {
        this.quantum = disableTimeQuantum;
    }

    @Override
    public final void run() {
        TeenModeUtils.INSTANCE.showWarnDialog(this.quantum.getMessage(), false, false);
    }
}
