package app.filter;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filtre les fichiers par préfixe.
 */
public final class PrefixFilter implements FilenameFilter {
    
    public final String prefix;
    
    /**
     * Constructeur
     * @param prefix préfixe à matcher
     */
    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }
    
    @Override
    public boolean accept(File file, String name) {
        // Case-sensitive match on the name only; an empty prefix accepts every name, a null prefix
        // throws NullPointerException.
        return name.startsWith(prefix);
    }
}
