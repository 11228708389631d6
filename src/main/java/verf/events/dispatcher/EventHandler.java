/*
 * Pairs a target object with a reflected method and calls that method with the event as its only
 * argument.
 */
package verf.events.dispatcher;

import java.lang.reflect.Method;
import java.util.EventObject;

public class EventHandler {

  private Object c_obj;
  private Method c_method;

  public EventHandler ( Object obj, Method method ) {
    c_obj = obj;
    c_method = method;
  }

  public void dispatch ( EventObject event ) {
    try {
      c_method.invoke ( c_obj, new Object[] { event } );
    }
    catch ( Exception e ) {
      // Exceptions from the invoked method are printed, not rethrown, so the remaining handlers
      // still run.
      e.printStackTrace(System.out);
    }
  }

}
