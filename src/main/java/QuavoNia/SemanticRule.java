/*
 * A parsed semantic rule: predicate elements joined by the operators that stood between them, with
 * a text form built from both.
 */
package QuavoNia;

import java.util.ArrayList;

/*********************************************
 * File : SemanticRule.java
 * -------------------
 * def : class untuk menyimpan semantic rule
 * 
 * *****************************************/

public class SemanticRule {
    ArrayList<RuleElmt> rule;
    ArrayList<String> operator;
    String representation;
    
    public SemanticRule(){
        rule = new ArrayList<RuleElmt>();
        operator = new ArrayList<String>();
    }
    
    /**
     * The list of elements must not be empty and must have one more entry than operators: elements
     * obj(X), agent(Y) with ["^"] give "obj(X)^agent(Y)".
     */
    public SemanticRule(ArrayList<RuleElmt> rule, ArrayList<String> operator){
        int i=0;
        this.rule = rule;
        this.operator = operator;
        representation = rule.get(i).rep;
        for(i=0; i<operator.size(); i++){
            representation += operator.get(i) + rule.get(i+1).rep;
        }
    }
}
