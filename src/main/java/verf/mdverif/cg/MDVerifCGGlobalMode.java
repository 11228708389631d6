/*
 * Groups the modes that are active together in one global state of the conditional execution
 * graph. It renders them as a comma-separated label and compares one group with another by mode
 * identity.
 */
package verf.mdverif.cg;

import java.util.Vector;

import verf.mdverif.model.entities.MDVerifMode;

public class MDVerifCGGlobalMode {
    private Vector c_modes;
    
    public MDVerifCGGlobalMode(){
        c_modes = new Vector();
    }
    
    /**
     * Keeps the given Vector itself, so later addMode calls also change the caller's Vector, and
     * getModes hands back that same object.
     */
    public MDVerifCGGlobalMode(Vector modes){
        c_modes = modes;
    }
    
    public void addMode(MDVerifMode mode){
        c_modes.add(mode);
    }
    
    public void printInfo(){
    }
    
    public String getString(){
        String out = "";
        // A mode is named only if isChild is false against every mode in the set; its name is
        // appended once the last index has been checked without a break. For example, with [A, B]
        // where only B.isChild(A) is true, A passes both checks, B breaks at j=0, and the result
        // is "A".
        for(int i = 0; i < c_modes.size(); i++){
            for(int j = 0; j < c_modes.size(); j++){
                if(((MDVerifMode)c_modes.get(i)).isChild(((MDVerifMode)c_modes.get(j))))
                    break;
                else if(j == c_modes.size() - 1){
                    // The separator goes before every listed name but the first, so none trails.
                    if(out.length() != 0)
                        out += ", ";
                    out += ((MDVerifMode)c_modes.get(i)).getName();
                }
            }
        }
        
        return out;
    }
    
    public Vector getModes(){
        return c_modes;
    }
    
    public boolean containsMode(MDVerifMode srcmode){
        for(int i = 0; i < c_modes.size(); i++){
            if(c_modes.get(i) == srcmode)
                return true;
        }
        
        return false;
    }
    
    public boolean equalsTo(MDVerifCGGlobalMode gmode){
        /* Determines if a global mode holds the same modes as another global mode */
        
         Vector modes  = gmode.getModes();
         // Equal sizes plus identity containment of each of this group's modes decide the result,
         // so order is ignored.
         if(modes.size() != c_modes.size())
             return false;
         else{
             for(int i = 0; i < c_modes.size(); i++){
                 if(gmode.containsMode((MDVerifMode)c_modes.get(i)) == false)
                     return false;
             }
         }
            
         return true;
    }
}
