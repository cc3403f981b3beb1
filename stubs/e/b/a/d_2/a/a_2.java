package e.b.a.d_2.a;

/**
 * Stand-in for an obfuscated library interface that ActivityRef implements. No served package
 * names it and the app calls none of its members, so it has none.
 */
public interface a_2 {
}
