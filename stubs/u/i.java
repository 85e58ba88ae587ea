// Stand-in for androidx concurrent CallbackToFutureAdapter.Resolver (b = attachCompleter).
package u;

public interface i {
    Object b(h_2 completer);
}
