// Stand-in for Play services' task (obfuscated j_2): here a finished task, holding a result or a failure.
package e.d.a.c.g;

public class j_2<TResult>
{
    final TResult result;
    final Exception failure;

    public j_2(TResult result, Exception failure)
    {
        this.result = result;
        this.failure = failure;
    }
}
