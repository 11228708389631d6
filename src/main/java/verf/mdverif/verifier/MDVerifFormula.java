/*
 * Holds one comparison between two modes, each taken at its entry or exit, with an integer offset,
 * and renders it as text through getString once both modes are set.
 */
package verf.mdverif.verifier;

import verf.mddesigner.gui.mvc.model.mode.MDMode;

public class MDVerifFormula {
	/**
	 * In getString, TYPE_IN puts the arrow before the mode name and TYPE_OUT after it.
	 */
	public static final int TYPE_IN=0;
	public static final int TYPE_OUT=1;
	
	
	/**
	 * getString prints TYPE_RELATION1 as "<=" and any other value as ">=".
	 */
	public static final int TYPE_RELATION1=0;
	public static final int TYPE_RELATION2=1;
	
	
	//MDVerif formula properties
	private MDMode 	c_mode1;
	private MDMode 	c_mode2;
	private int		c_type1;
	private int		c_type2;
	
	private int 	c_constant;
	private int  c_relation;
	
	
	public MDMode getMode1()
	{
		return c_mode1;
	}
	
	public MDMode getMode2()
	{
		return c_mode2;
	}
	
	public int getModeType1()
	{
		return c_type1;
	}
	
	public int getModeType2()
	{
		return c_type2;
	}

	
	public int getConstant()
	{
		return c_constant;
	}
	
	public int getRelation()
	{
		return c_relation;
	}
	
	public void setMode1(MDMode mode)
	{
		c_mode1=mode;
	}
	
	public void setMode2(MDMode mode)
	{
		c_mode2=mode;
	}
	
	public void setModeType1(int type)
	{
		c_type1=type;
	}
	
	public void setModeType2(int type)
	{
		c_type2=type;
	}
	
	public void setConstant(int cons)
	{
		c_constant=cons;
	}
	
	public void setRelation(int rel)
	{
		c_relation=rel;
	}
	
	public String getString()
	{
		String str="";
		// A type that is neither constant gets no arrow.
		str+="@("+(c_type1==MDVerifFormula.TYPE_IN?"-> ":"")+c_mode1.getProperty().getName()+(c_type1==MDVerifFormula.TYPE_OUT?" -> ":"")+", i)";
		// A negative constant keeps its own sign, so -3 gives " -3", while 0 gives " +0".
		str+=(c_constant<0?" "+c_constant:" +"+c_constant);
		str+=(c_relation==MDVerifFormula.TYPE_RELATION1?" <= "  :" >= ");
		str+="@("+(c_type2==MDVerifFormula.TYPE_IN?"-> ":"")+c_mode2.getProperty().getName()+(c_type2==MDVerifFormula.TYPE_OUT?" -> ":"")+", i)";
		return str;
	}
	
}
