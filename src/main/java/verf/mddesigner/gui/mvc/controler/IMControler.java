/*
 * Mouse callbacks for the mode-chart editor's controler: press, drag, release, click and move,
 * each taking the raw AWT event.
 */
package verf.mddesigner.gui.mvc.controler;

import java.awt.event.MouseEvent;

public interface IMControler
{

    public void onMousePressed(MouseEvent event);

    public void onMouseDragged(MouseEvent event);

    public void onMouseReleased(MouseEvent event);

    public void onMouseClicked(MouseEvent event);

    public void onMouseMoved(MouseEvent event);
}
