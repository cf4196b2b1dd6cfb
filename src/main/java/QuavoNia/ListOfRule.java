/*
 * Reads a rule file into two parallel lists, one syntactic and one semantic entry per line, so
 * index k in both lists is the same rule. Each line holds a grammar production before a tab and a
 * space-separated semantic expression after it. Scratch objects gather the pieces of one line,
 * fresh copies go into the lists, and the scratch lists are then cleared for the next line. nRule
 * is set to the number of lines read once the whole file has been parsed.
 */
package QuavoNia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class ListOfRule {
    ArrayList<SyntacticRule> syntacticList;
    ArrayList<SemanticRule> semanticList;
    int nRule;
    
    public ListOfRule(){
        this.syntacticList = new ArrayList<SyntacticRule>();
        this.semanticList = new ArrayList<SemanticRule>();
    }
    
    public ListOfRule(ArrayList<SyntacticRule> syntacticList, ArrayList<SemanticRule> semanticList){
        this.syntacticList = syntacticList;
        this.semanticList = semanticList;
    }
    
    /**
     * Appends to the existing lists, so calling it twice accumulates rules from both files, but
     * nRule then counts only the last file's lines.
     */
    public void ReadRuleFromFile(String filename) throws FileNotFoundException, IOException{
        /*  Read rules from file */
            /* Syntactic data */
        SyntacticRule tempSyntactic = new SyntacticRule();
            /* Semantic data */
        SemanticRule tempSemantic = new SemanticRule();
        RuleElmt tempRule = new RuleElmt();
        int countline = 0;
        String[] rules = new String[2];
        String[] splitSyntax = new String[2];
        
                /*---------Open file--------*/
                
        File file = new File(filename);
        FileReader read = new FileReader(file);
        BufferedReader buff = new BufferedReader(read);
                
                /*---------Begin reading rules------*/
                
        try {
        String in = buff.readLine();
        while(in != null){
            
            /* Splitting rule */
            
            countline++;
            // Each line needs a tab and a "::=" in its first part, otherwise indexing rules[1] or
            // splitSyntax[1] throws ArrayIndexOutOfBoundsException.
            rules = in.split("\t");
            splitSyntax = rules[0].split("::=");
            tempSyntactic.left = splitSyntax[0];
            tempSyntactic.right = splitSyntax[1];
            String[] temp1 = splitSyntax[1].split("<");
            // Counts the '<' characters: "<NP><VP>" splits into "", "NP>", "VP>", so nRight is 2,
            // and a right side without '<' gives 0.
            tempSyntactic.nRight = temp1.length-1;
            
            /* Generate rule elements */
            
            String[] splitSemantic = rules[1].split(" ");
            for(int i=0; i<splitSemantic.length; i++){
                // Tokens "+" and "^" are kept as operators in order; every other token is read as
                // a predicate with bracketed variables.
                if(splitSemantic[i].equals("+") || splitSemantic[i].equals("^")){
                    tempSemantic.operator.add(splitSemantic[i]);
                }
                else{
                    // "rel(X)(Y)" splits into "rel", "X)", "Y)", giving pred rel and vars X, Y
                    // after the ")" is removed.
                    String[] temp2 = splitSemantic[i].split("\\(");
                    tempRule.pred = temp2[0];
                    for(int j=1; j<temp2.length; j++){
                        temp2[j] = temp2[j].replace(")","");
                        tempRule.var.add(temp2[j]);
                    }
                    // The var list is copied because the next line clears tempRule.var, which
                    // would otherwise empty the stored element.
                    tempSemantic.rule.add(new RuleElmt(tempRule.pred, new ArrayList<String>(tempRule.var)));
                    tempRule.var.clear();
                }
            }
            this.syntacticList.add(new SyntacticRule(tempSyntactic.left, tempSyntactic.right, tempSyntactic.nRight));
            // Copies are needed because both scratch lists are cleared right after, while the
            // SemanticRule constructor keeps the lists it is given.
            this.semanticList.add(new SemanticRule(new ArrayList<RuleElmt>(tempSemantic.rule), new ArrayList<String>(tempSemantic.operator)));
            
            tempSemantic.rule.clear();
            tempSemantic.operator.clear();
            
            /* Next line */
            
            in = buff.readLine();
            
        }
        } finally {
        buff.close();
        }
        this.nRule = countline;
    }
}
