/*
 * Observable tool state: select, mode or transition. setState only stores the value; observers are
 * notified only when setUpdated marks the change and broadcasts it.
 */
package verf.mddesigner.gui.mvc.view;

import java.util.Observable;

public class MGUIStateObservable extends Observable {

    public static final int SEL_SELECT = 0;
    public static final int SEL_MODE = 1;
    public static final int SEL_TRANS = 2;

    private int c_state;

    public int getState() {
        return this.c_state;
    }

    public void setState(int state) {
        this.c_state = state;
    }

    public void setUpdated() {
        this.setChanged();
        this.notifyObservers();
    }
}
