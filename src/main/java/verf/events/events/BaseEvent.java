/*
 * An EventObject that carries a type string used to route the event.
 */
package verf.events.events;

import java.util.EventObject;

public class BaseEvent extends EventObject {

  /**
   * Stays "NONE" when the one-argument constructor is used.
   */
  protected String c_type = "NONE";

  public BaseEvent ( Object source ) {
    super (source);
  }

  public BaseEvent ( Object source, String type ) {
    super (source);

    c_type = type;
  }

  public String getEventType() { return c_type; }

}
