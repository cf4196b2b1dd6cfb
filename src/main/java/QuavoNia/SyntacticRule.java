/*
 * A grammar production with its left side, the text of its right side and the number of '<'
 * symbols on the right.
 */
package QuavoNia;

public class SyntacticRule {
    String left;
    String right;
    int nRight;
    
    public SyntacticRule(){
        this.left = null;
        this.right = null;
        this.nRight = 0;
    } 
    
    public SyntacticRule(String left, String right, int nRight){
        this.left = left;
        this.right = right;
        this.nRight = nRight;
    }
}
