/*
 * Writes a rule file to a temporary folder and reads it with ListOfRule. The file holds a
 * syntactic rule and a semantic rule on each line. The test checks that the syntactic rules keep
 * their left side, joined right side and count of right symbols. It also checks that the semantic
 * rules are split into predicate terms with their variables and the operators between them.
 */
package QuavoNia;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/*****************************************************************************
 * File : ListOfRuleTest.java
 * Description : Reading syntactic rules paired with semantic rules
 ****************************************************************************/

public class ListOfRuleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsSyntacticAndSemanticRules() throws IOException {
        File file = folder.newFile();
        FileWriter out = new FileWriter(file);
        // A tab separates the syntactic rule from its semantic rule; variables sit in separate
        // parentheses, and terms are joined by ^.
        out.write("<S>::=<NP><VP>\tsubject(X)(Y) ^ action(Y)(Z)\n<NP>::=<N>\tname(X)\n");
        out.close();
        ListOfRule list = new ListOfRule();
        list.ReadRuleFromFile(file.getPath());

        // nRule counts the lines read, one syntactic and one semantic rule each.
        assertEquals(2, list.nRule);
        SyntacticRule syntax = list.syntacticList.get(0);
        assertEquals("<S> <NP><VP> 2", syntax.left + " " + syntax.right + " " + syntax.nRight);
        assertEquals(1, list.syntacticList.get(1).nRight);

        SemanticRule semantic = list.semanticList.get(0);
        assertEquals("action", semantic.rule.get(1).pred);
        assertEquals(Arrays.asList("Y", "Z"), semantic.rule.get(1).var);
        assertEquals(Arrays.asList("^"), semantic.operator);
        // Spaces around the operator are dropped from the stored representation.
        assertEquals("subject(X)(Y)^action(Y)(Z)", semantic.representation);
        assertEquals("name(X)", list.semanticList.get(1).representation);
        // A single term gives an empty operator list.
        assertEquals(0, list.semanticList.get(1).operator.size());
    }
}
