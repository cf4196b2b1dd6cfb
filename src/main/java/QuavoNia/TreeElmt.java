/*
 * A node of a parse tree, holding its label, depth, whether it is terminal, and the rules and
 * logic attached to it.
 */
package QuavoNia;

/*******************************************************************************
 * File : TreeElmt.java
 * ------------------
 * def : Elements of Parsing Tree
 *
 * *****************************************************************************/

public class TreeElmt {
    String label;
    int depth;
    int status; 
    /* status(label) = 0 -> nonterminal */
    /* status(label) = 1 -> terminal */
    SyntacticRule syntax;
    SemanticRule semantic;
    public SemanticLogic logic;
    
    public TreeElmt(String label, int depth, int status){
        this.label = label;
        this.depth = depth;
        this.status = status;
        // syntax starts as an empty production with nRight 0 rather than null, while semantic and
        // logic stay null until assigned.
        syntax = new SyntacticRule("","",0);
    }
}
