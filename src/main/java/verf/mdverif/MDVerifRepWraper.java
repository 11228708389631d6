/*
 * Converts a designer MModel into a new MDVerifModel. It copies the mode tree from the root down,
 * converts each transition, and prints mode and transition info before returning. Modes must exist
 * first, because transitions and their conditions find their endpoint modes by name through
 * getModeByName. Transitions take two passes, since an item of type 2 points at another transition
 * whose virtual counterpart must already exist.
 */
package verf.mdverif;

import java.util.Vector;

import verf.mddesigner.gui.mvc.model.MModel;
import verf.mddesigner.gui.mvc.model.mode.MDMode;
import verf.mddesigner.gui.mvc.model.mode.MDModeProperty;
import verf.mddesigner.gui.mvc.model.trans.MDTrans;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTimed;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTrigger;
import verf.mddesigner.gui.mvc.model.trans.MDTransPropertyTriggerItem;
import verf.mdverif.model.MDVerifModel;
import verf.mdverif.model.entities.MDVerifMode;
import verf.mdverif.model.entities.MDVerifTrans;
import verf.mdverif.model.entities.MDVerifTransCond;

/**
 * encapsulates MModel to MDVerifModel
 *
 */
public class MDVerifRepWraper {

	/**
	 * Model built by the current wrap call. It is replaced on every call, and addVerifTrans reads
	 * it for name lookups.
	 */
	private MDVerifModel c_vmodel;
	
	public MDVerifModel wrap(final MModel model){
		
		c_vmodel = new MDVerifModel();
		// ADD MODES
		final MDMode root = model.getRootMode();
		final MDModeProperty property = root.getProperty();
		// The root gets a null parent; each descendant is given its virtual parent in
		// addVerifMode.
		MDVerifMode vroot = new MDVerifMode(property.getName(), 
										property.getMode(), 
										property.getInitial(), 
										null);
		c_vmodel.setRootMode(vroot);
		// adding modes into model
		addVerifMode(root, vroot);
		// ADD TRANS
		addVerifTrans(model.getAllTrans(), c_vmodel.getAllTrans());
		
		// producing some output
		c_vmodel.printModeInfo();
		c_vmodel.printTransInfo();
		return c_vmodel;
	}
	
	/**
	 * produces virtual modes from the children of a real mode, recursively
	 */
	private void addVerifMode(MDMode parent, MDVerifMode vparent) {
		// leaf?
		Vector children = parent.getChildren();
		if (children.size() == 0){
			return;
		}
		// no, adding children to vparent
		for (int i=0; i < children.size(); i++){
			MDModeProperty property = ((MDMode)children.get(i)).getProperty();
			MDVerifMode vmode = new MDVerifMode(property.getName(), 
												property.getMode(),
												property.getInitial(), 
												vparent);
			// Each child is attached to vparent in the original order, and its own subtree is
			// built depth-first before the next sibling.
			vparent.addChild(vmode);
			// recursive call
			addVerifMode((MDMode)children.get(i), vmode);
		}
	}
	
	/**
	 * produces virtual trans from real trans
	 */
	private void addVerifTrans(Vector transs, Vector vtranss){
		// add trans
		for(int i=0; i < transs.size(); i++){
			final MDTrans trans = (MDTrans)transs.get(i);
			MDVerifTrans vtrans = null;
			// Type 1 is a timed transition built from lower and upper bounds, and type 0 is a
			// trigger with conditions. For any other type vtrans stays null and null is still
			// added, so each trans keeps one slot at its own index.
			if (trans.getProperty().getType() == 1){
				vtrans = new MDVerifTrans(
						((MDTransPropertyTimed)trans.getProperty().getAtrib()).getLb(),
						((MDTransPropertyTimed)trans.getProperty().getAtrib()).getUb(),
						c_vmodel.getModeByName(trans.getMode1().getProperty().getName()),
						c_vmodel.getModeByName(trans.getMode2().getProperty().getName()));
			}else
			if(trans.getProperty().getType() == 0){
				// create new condition Vector
				Vector vconditions = new Vector();
				// get property 
				MDTransPropertyTrigger property = 
					(MDTransPropertyTrigger)trans.getProperty().getAtrib();
				Vector vproperty = property.getItems();
				for (int j=0; j < vproperty.size(); j++){	
					MDTransPropertyTriggerItem item = 
						(MDTransPropertyTriggerItem)vproperty.get(j);
					MDVerifTransCond condition = null;
					// Item type 0 becomes a TYPE_IN condition and type 1 a TYPE_OUT condition,
					// each on the mode named by the item.
					if (item.getType() == 0){
						condition = new MDVerifTransCond(
								(c_vmodel.getModeByName(item.getMode().getProperty().getName())), 
									MDVerifTransCond.TYPE_IN);
						vconditions.add(condition);
					}else if (item.getType() == 1){
						condition = new MDVerifTransCond(
								(c_vmodel.getModeByName(item.getMode().getProperty().getName())), 
									MDVerifTransCond.TYPE_OUT);
						vconditions.add(condition);
					}else 
					if (item.getType() == 2){
						// trans exec cond not added because in this condition it relys on 
						// existance a transition from the model
					}
					
				}
				vtrans = new MDVerifTrans(vconditions,
						c_vmodel.getModeByName(trans.getMode1().getProperty().getName()),
						c_vmodel.getModeByName(trans.getMode2().getProperty().getName()));
			}
			
			// adding virtual trans				
			vtranss.add(vtrans);
		}
		
		// second pass: trans exec conditions need all virtual trans to exist
		for(int i=0; i < transs.size(); i++){
			// Index i lines up with the first pass only because that pass added exactly one entry
			// to vtranss per trans, in the same order.
			final MDTrans trans = (MDTrans)transs.get(i);
			if(trans.getProperty().getType() == 0){
				MDTransPropertyTrigger property = 
					(MDTransPropertyTrigger)trans.getProperty().getAtrib();
				Vector vproperty = property.getItems();
				for (int j=0; j < vproperty.size(); j++){
					MDTransPropertyTriggerItem item = 
						(MDTransPropertyTriggerItem)vproperty.get(j);
					MDVerifTransCond condition = null;
					// The referenced transition is found by the names of its two endpoint modes.
					// The condition is then appended to the virtual trans at the same index i.
					if (item.getType() == 2){
						condition = 
							new MDVerifTransCond(
								c_vmodel.getTransByModeNames(
										item.getTrans().getMode1().getProperty().getName(), 
										item.getTrans().getMode2().getProperty().getName()));
								((MDVerifTrans)vtranss.get(i)).addCondition(condition);
					}
				}
			}
		}
		
		
	}

}
