package app.device;

import java.util.Arrays;
import java.util.List;

/**
 * English words typed without an apostrophe and, at the same index, the written form offered next
 * to them in the hint strip.
 */
public class WordLists {

    /**
     * Arrays.asList makes fixed-size lists, so adding or removing throws and both lists keep the
     * same length.
     */
    public static final List<String> words = Arrays.asList("dont", "cant", "wont", "im", "ive", "id",
            "isnt", "arent", "doesnt", "didnt", "wasnt", "werent", "couldnt", "wouldnt", "shouldnt",
            "hasnt", "havent", "thats", "whats", "youre", "theyre", "youve", "theyve", "hes", "shes");
    public static final List<String> alternatives = Arrays.asList("don't", "can't", "won't", "I'm", "I've", "I'd",
            "isn't", "aren't", "doesn't", "didn't", "wasn't", "weren't", "couldn't", "wouldn't", "shouldn't",
            "hasn't", "haven't", "that's", "what's", "you're", "they're", "you've", "they've", "he's", "she's");
}
