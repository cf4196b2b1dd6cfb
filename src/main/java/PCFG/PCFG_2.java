/*
 * Builds a probabilistic grammar in Grammar and converts it to binary form. readFromCorpus parses
 * tab-indented sentence trees into one rule per non-leaf node, merges equal rules by counting,
 * groups rules by left symbol and turns counts into per-group relative frequencies. loadGrammar
 * and readFromFile_2 fill the list from rule files instead, and savePCFGToFile writes it back.
 * transformIntoCNF works on a deep copy: step 1 folds unit rules into the rules that use their
 * left symbol, and step 2 keeps rules with two or more right symbols, splitting longer ones into
 * chains of binary rules.
 */
package PCFG;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/***
 * Check Corpus 1 Tab at first TreeBank into sub-TreeBank Change sub-TreeBank
 * into ArrayList PCFG Collect PCFG and check same Rule PCFG into MasterPCFG
 */
public class PCFG_2 {
	/**
	 * Rule list used by every method; getProbabilitiesFromCount needs rules with the same left
	 * symbol to be adjacent, which sortSamePCFG ensures.
	 */
	ArrayList<ElmtPCFG> Grammar = new ArrayList<ElmtPCFG>();
	/**
	 * Static, so the numbering of generated symbols is shared by all instances and is reset only
	 * by transformIntoCNF.
	 */
	private static int NewSymbol=0;

	public PCFG_2() {
	}

	public ArrayList<ElmtPCFG> getGrammar() {
		return Grammar;
	}

	/***
	 * Check if the line has first TEXT the Tabs
	 * 
	 * @param str
	 * @return
	 */
	private Boolean checkTabFirst(String str) {
		// Null and empty guards come before charAt(0); returning false on null also ends the
		// tree-reading loop at end of file.
		if (str == null) {
			return false;
		}
		if (str.compareTo("") == 0) {
			return false;
		}
		if (str.charAt(0) == '\t') {
			return true;
		} else {
			return false;
		}
	}

	/***
	 * Get SubString Grammar i.e: <BAAK> return <BAAK> </BAAK> return </BAAK>
	 * 
	 * @param str
	 * @return
	 */
	private String getSubStringGrammar(String str) {
		int start = 0;
		int end = 0;
		// Keeps the last '<' and the last '>', so "\t\t<NP>" gives "<NP>" and a line with several
		// tags yields only its final one.
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == '<') {
				start = i;
			} else {
				if (str.charAt(i) == '>') {
					end = i + 1;
				}
			}
		}
		return str.substring(start, end);
	}

	/***
	 * Main method for count PCFG Select sub-toTreeBank Check Grammar1 Line for
	 * single PCFG Check if PCFG exist or not in MasterArray and add
	 * 
	 * @param filename
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void readFromCorpus(String filename) throws FileNotFoundException,
			IOException {
		// Each call starts from an empty grammar.
		Grammar = new ArrayList<ElmtPCFG>();
		File file = new File(filename);
		FileReader read = new FileReader(file);
		BufferedReader buff = new BufferedReader(read);
		try {
		String in = buff.readLine();
		ArrayList<String> tempNode = new ArrayList<String>(); // Array for
																// initial
																// TreeBank
		ArrayList<Integer> tempNodeInt = new ArrayList<Integer>(); // Array for
																	// initial
																	// TreeBank
		ArrayList<ElmtPCFG> localcfg = new ArrayList<ElmtPCFG>(); // Array for
																	// initial
																	// PCFG
		while (in != null) { // Check if end of file
			// A tree starts at a line containing <SENTENCE>; that whole line is the root at depth
			// 0, and the following tab-led lines are its nodes.
			if (in.contains("<SENTENCE>")) { // set first Tree Bank
				tempNode = new ArrayList<String>(); // Clear Memory
				tempNodeInt = new ArrayList<Integer>(); // Clear Memory
				tempNode.add(in); // Add initial TreeBank
				tempNodeInt.add(0);
				in = buff.readLine();
				while (checkTabFirst(in) && in != null) { // method for traveling
															// treebank sequence
															// while has a sub
															// line for treebank
					int iter = 0;
					char chr = in.charAt(iter);
					// A node's depth is its number of leading tabs.
					while (chr == '\t') {
						iter++;
						chr = in.charAt(iter);
					}
					tempNode.add(getSubStringGrammar(in)); // Add initial
															// TreeBank
					tempNodeInt.add(iter);
					in = buff.readLine();
				}
				// Rules from one sentence are merged into the master list before the next sentence
				// is read.
				localcfg = changeToElmtPCFG(tempNode, tempNodeInt); // Change
																	// subTree to
																	// GrammarPCFG
				addToMasterPCFG(localcfg); // Add to MasterProbabilities
			}
			in = buff.readLine();
		}
		// Grouping must come before getProbabilitiesFromCount, which only sums adjacent runs of
		// the same left symbol.
		sortSamePCFG();
		} finally {
		buff.close();
		}
		getProbabilitiesFromCount(); // get probabilities
	}

	/***
	 * Main method for transform N count into Probabilities Sort same left
	 * grammar First
	 */
	public void getProbabilitiesFromCount() {
		int countN = 0;
		String now = null;
		int akhir = 0;
		// Each pass handles one run of equal left symbols: the inner loop sums counts and leaves
		// akhir at the run's last index, and akhir++ moves it to the next run's start. Counts
		// 2,1,1 for <S> give 0.5, 0.25, 0.25; a run whose counts sum to zero gets NaN from
		// 0.0/0.0.
		for (int iter = 0; iter < Grammar.size(); iter = akhir) {
			now = Grammar.get(iter).getGrammarLeft();
			int mulai = iter;
			countN = 0;
			for (int iter2 = iter; iter2 < Grammar.size()
					&& now.equals(Grammar.get(iter2).getGrammarLeft()); iter2++) {
				countN = countN + Grammar.get(iter2).getCount();
				akhir = iter2;
			}
			akhir++;
			Double doub2 = (double) countN;
			for (int i = mulai; i < akhir; i++) {
				Double doub1 = (double) Grammar.get(i).getCount();
				Grammar.get(i).setProbabilities(doub1 / doub2);
			}
		}
	}

	/***
	 * Count probabilities of sub-tree
	 * 
	 * @param arrstr
	 * @param arrint
	 * @return
	 */
	private ArrayList<ElmtPCFG> changeToElmtPCFG(ArrayList<String> arrstr,
			ArrayList<Integer> arrint) {
		ArrayList<ElmtPCFG> result = new ArrayList<ElmtPCFG>();
		for (int i = 0; i < arrstr.size(); i++) { // Runs for all sub-TreeBank
			// Nodes whose second character is '*' are leaves and produce no rule.
			if (arrstr.get(i).charAt(1) != '*') { // like <WR*yes> (Leaf node not
													// PCFG)
				ArrayList<String> temp = new ArrayList<String>();
				int level = arrint.get(i); // set level of left TREE bank
				// Children are the later nodes exactly one tab deeper, scanning until the next
				// node at this node's depth; depths 1,2,3,2,1 give the first node the two depth-2
				// nodes. A node with none yields an empty right side.
				for (int y = i + 1; y < arrstr.size()
						&& level != arrint.get(y); y++) { // runs for member
															// under left grammar
															// and not run
															// recursively
					if (arrint.get(y) == level + 1) {
						temp.add(arrstr.get(y));
					}
				}
				// Every rule starts with count 1; addToMasterPCFG raises the count of an equal
				// rule already stored.
				result.add(new ElmtPCFG(1, arrstr.get(i), temp));
			}
		}
		return result;
	}

	/***
	 * Add rules to the master grammar, counting rules already present
	 * 
	 * @param addPCFG
	 */
	private void addToMasterPCFG(ArrayList<ElmtPCFG> addPCFG) {
		int iter = 0;
		Boolean check = true;
		for (int i = 0; i < addPCFG.size(); i++) {
			iter = 0;
			check = true;
			ElmtPCFG temp = addPCFG.get(i);
			// Linear search: a match increments the stored count and the new rule is dropped, so a
			// rule repeated within one sentence is counted twice as well.
			while (iter < Grammar.size() && check) {
				if (Grammar.get(iter).compareTo(temp) == 0) {
					Grammar.get(iter).addCount();
					check = false;
				}
				iter++;
			}
			if (check) {
				Grammar.add(addPCFG.get(i));
			}
		}
	}

	/***
	 * Sorting Grammar
	 */
	public void sortSamePCFG() {
		int iter = 0;
		ArrayList<ElmtPCFG> result = new ArrayList<ElmtPCFG>();
		// Moves the first rule and every later rule with its left symbol into result, repeating
		// until Grammar is empty; groups keep first-seen order and inner order, e.g. A,B,A,C,B
		// becomes A,A,B,B,C.
		while (Grammar.size() > 0) {
			String leftgrammar = Grammar.get(0).getGrammarLeft();
			result.add(Grammar.get(0));
			iter = 0;
			Grammar.remove(0);
			while (iter < Grammar.size()) {
				if (leftgrammar.compareTo(Grammar.get(iter).getGrammarLeft()) == 0) {
					result.add(Grammar.get(iter));
					Grammar.remove(iter);
				} else {
					iter++;
				}
			}
		}
		Grammar = result;
	}


	/***
	 * load from file Grammar with probabilities
	 * 
	 * @param filename
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void loadGrammar(String filename) throws FileNotFoundException,
			IOException {
		File file = new File(filename);
		FileReader read = new FileReader(file);
		BufferedReader buff = new BufferedReader(read);
		try {
		String in = buff.readLine();
		Grammar = new ArrayList<ElmtPCFG>();
		while (in != null) {
			// Expected line form is left::=right, a space, then the probability, as written by
			// savePCFGToFile; a line with no space gets 0.0. Example: "<S>::=<NP><VP> 0.5" gives
			// <S>, [<NP>,<VP>] and 0.5.
			String[] begin = in.split(" ");
			Double prob;
			if (begin.length > 1) {
				prob = Double.parseDouble(begin[1]);
			} else {
				prob = 0.0;
			}
			String[] gram = begin[0].split("::=");
			ArrayList<String> right = new ArrayList<String>();
			String Right = "";
			// The right side is cut after each '>', so every symbol must end in '>'.
			for (int i = 0; i < gram[1].length(); i++) {
				if (gram[1].charAt(i) == '>') {
					Right = Right + gram[1].charAt(i);
					right.add(Right);
					Right = "";
				} else {
					Right = Right + gram[1].charAt(i);
				}
			}
			// Count is 0 because only probabilities are read.
			ElmtPCFG temp = new ElmtPCFG(0, gram[0], right);
			temp.setProbabilities(prob);
			Grammar.add(temp);
			in = buff.readLine();
		}
		} finally {
		buff.close();
		read.close();
		}
	}

	/***
	 * Get random grammar probabilities
	 */
	public void randomProbabilities() {
		sortSamePCFG();
		// Seeded from the clock, so each run draws different counts from 1 to 10 per rule;
		// grouping first lets getProbabilitiesFromCount normalise them per left symbol.
		Random rand = new Random(System.currentTimeMillis());
		for (int i = 0; i < Grammar.size(); i++) {
			Grammar.get(i).setCount(rand.nextInt(10) + 1);
		}
		getProbabilitiesFromCount();
	}

	public void readFromFile_2(String filename) throws FileNotFoundException,
			IOException {
		File file = new File(filename);
		FileReader read = new FileReader(file);
		BufferedReader buff = new BufferedReader(read);
		String in = buff.readLine();
		// Tokens are space-separated: the first is the left symbol, the second is skipped, and the
		// rest form the right side, each wrapped in angle brackets. Rules are appended to the
		// existing grammar rather than replacing it.
		while (in != null) { // Check if end of file
			String[] item = in.split(" ");
			ArrayList<String> right = new ArrayList<String>();
			String left = "<" + item[0] + ">";
			for (int i = 2; i < item.length; i++) {
				right.add("<" + item[i] + ">");
			}
			ElmtPCFG elmt = new ElmtPCFG(0, left, right);
			Grammar.add(elmt);
			in = buff.readLine();
		}
		buff.close();
		// Marking runs only after all rules are read, since it needs every left symbol.
		checkTerminator();
	}

	public void checkTerminator() {
		for (int i = 0; i < Grammar.size(); i++) {
			int countright = Grammar.get(i).getGrammarRight().size();
			ArrayList<String> Right = new ArrayList<String>();
			String left = Grammar.get(i).getGrammarLeft();
			for (int y = 0; y < countright; y++) {
				boolean isTerminal = true;
				String RightItem = Grammar.get(i).getGrammarRight().get(y);
				// A right symbol that is no rule's left side is rewritten as a leaf, "<b>"
				// becoming "<*b>"; each rebuilt rule has count 0 and no probability.
				for (int iter = 0; isTerminal && iter < Grammar.size(); iter++) {
					if (RightItem.equals(Grammar.get(iter).getGrammarLeft())) {
						isTerminal = false;
					}
				}
				if (isTerminal) {
					Right.add("<*" + RightItem.substring(1));
				} else {
					Right.add(RightItem);
				}
			}
			ElmtPCFG elmt = new ElmtPCFG(0, left, Right);
			Grammar.set(i, elmt);
		}
	}

	/***
	 * Save all pcfg to File
	 * 
	 * @param Filename
	 * @throws IOException
	 */
	public void savePCFGToFile(String Filename) throws IOException {
		File file = new File(Filename);
		FileWriter out = new FileWriter(file);
		BufferedWriter write = new BufferedWriter(out);
		for (int i = 0; i < Grammar.size(); i++) {
			write.write(Grammar.get(i).toStringWithProb());
			// No newline follows the last rule.
			if (i != (Grammar.size() - 1)) {
				write.write("\n");
			}
		}
		write.close();
		out.close();
	}

	public void printGrammarWithProb() {
		for (int i = 0; i < Grammar.size(); i++) {
			System.out.println(Grammar.get(i).toStringWithProb());
		}
	}

	/***
	 * Method for return copy of PCFG
	 * 
	 * @return
	 */
	public PCFG_2 copy() {
		// Each rule is copied with its own right list, so the CNF steps can edit rules without
		// touching this grammar.
		PCFG_2 Result = new PCFG_2();
		for (int i = 0; i < Grammar.size(); i++) {
			Result.Grammar.add(Grammar.get(i).copy());
		}
		return Result;
	}

	public PCFG_2 transformIntoCNF() {
		// Generated names restart at 0 for each conversion; step 1 edits the copy in place, step 2
		// builds a new grammar from it, and the final sort groups it by left symbol.
		NewSymbol=0;
		PCFG_2 CNF = copy();
		transformIntoCNF_step1(CNF);
		CNF = transformIntoCNF_step2(CNF);
		CNF.sortSamePCFG();
		return CNF;
	}

	   
	   public PCFG_2 transformIntoCNF_step2(PCFG_2 CNF)
	   {
		   PCFG_2 Result = new PCFG_2();
		   for(int i=0;i<CNF.Grammar.size();i++)
		   {
			   ElmtPCFG Now=CNF.Grammar.get(i);
			   // Binary rules pass through; an equal one already in Result is replaced only by a
			   // higher probability. Rules with fewer than two right symbols are not carried into
			   // the result.
			   if(Now.getGrammarRight().size()==2)
			   {
				   int Member = Result.isMember(Now);
				   if(-1==Member)
				   {
					   Result.Grammar.add(Now);
				   }else
				   {
					   if(Now.getProbabilities()>Result.Grammar.get(Member).getProbabilities())
					   {
						   Result.Grammar.set(Member, Now);
					   }
				   }
			   }else if(Now.getGrammarRight().size()>2)
			   {
				   if(Now.getGrammarRight().size()==3)
				   {
					   ArrayList<String> S = new ArrayList<String>();
					   S.add(Now.getGrammarRight().get(0));
					   S.add(Now.getGrammarRight().get(1));
					   // The name is the left symbol with the counter inserted before its '>',
					   // e.g. <S> and counter 4 give <S4>; the helper rule gets probability 1.0 so
					   // the original probability stays on the rule that keeps the left symbol.
					   String newSymbol = Now.getGrammarLeft().substring(0,Now.getGrammarLeft().length()-1)+NewSymbol+">";
					   NewSymbol++;
					   ElmtPCFG Temp = new ElmtPCFG(Now.getCount(),newSymbol,S,1.0);
					   Result.Grammar.add(Temp);
					   S = new ArrayList<String>();
					   S.add(newSymbol);
					   S.add(Now.getGrammarRight().get(2));
					   Temp = new ElmtPCFG(Now.getCount(),Now.getGrammarLeft(),S,Now.getProbabilities());
					   Result.Grammar.add(Temp);
				   }else if(Now.getGrammarRight().size()==4)
				   {
					   // Four symbols become two pairs, giving left ::= new1 new2.
					   ArrayList<String> S = new ArrayList<String>();
					   S.add(Now.getGrammarRight().get(0));
					   S.add(Now.getGrammarRight().get(1));
					   String newSymbol = Now.getGrammarLeft().substring(0,Now.getGrammarLeft().length()-1)+NewSymbol+">";
					   NewSymbol++;
					   ElmtPCFG Temp = new ElmtPCFG(Now.getCount(),newSymbol,S,1.0);
					   Result.Grammar.add(Temp);
					   S = new ArrayList<String>();
					   S.add(Now.getGrammarRight().get(2));
					   S.add(Now.getGrammarRight().get(3));
					   String newSymbol2 = Now.getGrammarLeft().substring(0,Now.getGrammarLeft().length()-1)+NewSymbol+">";
					   NewSymbol++;
					   Temp = new ElmtPCFG(Now.getCount(),newSymbol2,S,1.0);
					   Result.Grammar.add(Temp);
					   S = new ArrayList<String>();
					   S.add(newSymbol);
					   S.add(newSymbol2);
					   Temp = new ElmtPCFG(Now.getCount(),Now.getGrammarLeft(),S,Now.getProbabilities());
					   Result.Grammar.add(Temp);	
				   }else
				   {
					   ArrayList<String> Rest = new ArrayList<String>(Now.getGrammarRight());
					   // Longer rules fold from the left: with left <S> and counter 0, a b c d e
					   // yields <S0>::=a b, <S1>::=<S0> c, <S2>::=<S1> d and finally <S> ::= <S2>
					   // e.
					   while(Rest.size()>2)
					   {
						   ArrayList<String> S = new ArrayList<String>();
						   S.add(Rest.remove(0));
						   S.add(Rest.remove(0));
						   String newSymbol = Now.getGrammarLeft().substring(0,Now.getGrammarLeft().length()-1)+NewSymbol+">";
						   NewSymbol++;
						   Result.Grammar.add(new ElmtPCFG(Now.getCount(),newSymbol,S,1.0));
						   Rest.add(0,newSymbol);
					   }
					   Result.Grammar.add(new ElmtPCFG(Now.getCount(),Now.getGrammarLeft(),Rest,Now.getProbabilities()));
				   }
			   }
		   }
		   return Result;
	   }
	   
	   /**
	    * Returns the index of the first rule with the same left and right symbols, or -1.
	    */
	   public int isMember(ElmtPCFG Rule)
	   {
		   for(int i=0;i<Grammar.size();i++)
		   {
			   if(Grammar.get(i).compareTo(Rule)==0)
			   {
				   return i;
			   }
		   }
		   return -1;
	   }
	   
	   /***
	     * Method for build CNF
	     * @param CNF
	     */
	    public void transformIntoCNF_step1(PCFG_2 CNF)
	    {
	     // ListLeft collects each distinct left symbol once, in first-seen order; the loop bound
	     // reads this.Grammar, which has the same size as CNF because CNF is a fresh copy.
	     ArrayList<String> ListLeft = new ArrayList<String>(100);
	     for(int i=0;i<Grammar.size();i++)
	     {
	      Boolean found=false;
	      for(int y=0;y<ListLeft.size();y++)
	      {
	       if(ListLeft.get(y).equals(CNF.Grammar.get(i).getGrammarLeft()))
	       {
	       found=true;
	       }
	      }
	      if(!found)
	      {
	       ListLeft.add(CNF.Grammar.get(i).getGrammarLeft());
	      }
	     }
	     ArrayList<String> onProcess = new ArrayList<String>();
	     ArrayList<Double> onProb = new ArrayList<Double>();
	     for(int i=0;i<ListLeft.size();i++)
	     {
	       onProcess.clear();
	       onProb.clear();
	       Boolean delete=true;
	       // Gathers the single symbol and probability of each unit rule for this left symbol;
	       // delete turns false if the symbol also has longer rules. Probabilities must be set,
	       // since processCNFoneElmn unboxes them.
	       for(int y=0;y<CNF.Grammar.size();y++)
	       {
	        if(ListLeft.get(i).equals(CNF.Grammar.get(y).getGrammarLeft()))
	        {
	         if(CNF.Grammar.get(y).getGrammarRight().size()==1)
	         { 
	          onProcess.add(CNF.Grammar.get(y).getGrammarRight().get(0));
	          onProb.add(CNF.Grammar.get(y).getProbabilities());
	         }else
	         {
	          delete=false;
	         }
	        }
	       }
	    
	       if(onProcess.size()>0)
	       {   
	    	   // Walks from the end with the start index fixed, so rules that processCNFoneElmn
	    	   // appends during this pass are not visited in it.
	    	   for(int y=CNF.Grammar.size()-1;y>=0;y--)
	        {
	    		   int CountAdded = processCNFoneElmn(ListLeft.get(i),onProcess,onProb,CNF.Grammar.get(y),CNF);
	        if(CountAdded>0 && delete)
	        { 
	        }
	        }
	      }
	    }
	    }
	    public int processCNFoneElmn(String Left,ArrayList<String> ListRightSimbol,ArrayList<Double> prob,ElmtPCFG Rule,PCFG_2 CNF)
	    {
	      // Works on copies of the substitution lists, since an extra entry may be appended below.
	      ArrayList<String> Right = new ArrayList<String>(ListRightSimbol);
	      ArrayList<Integer> ListPos = new ArrayList<Integer>();
	      ArrayList<Double> onProb = new ArrayList<Double>(prob);
	      for(int i=0;i<Rule.getGrammarRight().size();i++)
	      {
	       if((Rule.getGrammarRight().get(i)).equals(Left))
	       {
	        ListPos.add(i);
	       }
	      }
	      // With several occurrences the left symbol itself is also an option at probability 1.0,
	      // so rules that substitute only some occurrences are produced too.
	      if(ListPos.size()>1)
	      { 
	        Right.add(Left);
	        onProb.add(1.0);
	      }
	      Double probTemp=0.0;
	      // One new rule per assignment of a substitute to each occurrence, Right.size() to the
	      // power of the occurrence count, or none if Left is absent. Left <A> with unit rules to
	      // <*a> (0.4) and <B> (0.6), and Rule <S>::=<A><A> at 0.5, gives three options and 9
	      // rules, the first being <S>::=<*a><*a> at 0.5*0.4*0.4=0.08.
	      int NIter=ListPos.isEmpty()?0:(int)Math.pow(Right.size(),ListPos.size());
	      ArrayList<Integer> S = new ArrayList<Integer>();
	      for(int i=0;i<ListPos.size();i++)
	      {
	        S.add(0);
	      }
	      for(int i=0;i<NIter;i++)
	      {
	        // The copy constructor gives Temp its own right list, so the substitutions below leave
	        // Rule unchanged.
	        ElmtPCFG Temp = new ElmtPCFG(Rule);
	        probTemp = Rule.getProbabilities();
	        for(int y=0;y<ListPos.size();y++)
	        {
	         Temp.getGrammarRight().set(ListPos.get(y),Right.get(S.get(y)));
	         probTemp = probTemp * onProb.get(S.get(y));
	        }
	        Temp.setProbabilities(probTemp);
	        int member = CNF.isMember(Temp);
	        // An equal rule already present is replaced only when the new probability is higher.
	        if(member>=0)
	        {
	         if(CNF.Grammar.get(member).getProbabilities()<probTemp)
	         {
	          CNF.Grammar.set(member,Temp);
	         }
	        }else
	        {
	         CNF.Grammar.add(Temp);
	        }
	        Boolean add = false;
	        // advance the substitution index counter, carrying over like an odometer
	        S.set(S.size()-1,S.get(S.size()-1)+1);
	        // Carry pass from the last digit: a digit reaching Right.size() resets to 0 and adds
	        // one to the digit on its left, so with 3 options [0,2] becomes [1,0].
	        for(int y=S.size()-1;y>=0;y--)
	        {
	         if(add)
	         {
	          S.set(y,S.get(y)+1);
	         }
	         if(S.get(y)>=Right.size())
	         {
	          S.set(y,0);
	          add = true;
	         }else
	         {
	          add=false;
	         }
	        }
	      }
	      
	      // The count of generated combinations, 0 when Left does not occur in Rule.
	      return NIter;
	    }
}
