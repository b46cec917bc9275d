package core;

/** Two values held together (PreviewLoadTask's screenshot and wallpaper of a backup). */
public final class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
