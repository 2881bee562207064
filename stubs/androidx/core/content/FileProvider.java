// Stand-in for androidx.core.content.FileProvider (placeholder; issue 3 fills it).
package androidx.core.content;
public class FileProvider {}
