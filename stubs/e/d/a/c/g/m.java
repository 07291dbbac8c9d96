// Stand-in for Play services' task helpers (obfuscated m).
package e.d.a.c.g;

import java.util.concurrent.ExecutionException;

public class m
{
    /**
     * The task's result, or ExecutionException carrying its failure.
     */
    public static <TResult> TResult a(j_2<TResult> task) throws ExecutionException
    {
        if (task.failure != null)
        {
            throw new ExecutionException(task.failure);
        }
        return task.result;
    }
}
