/*
 * Adapts a Kotlin Function1 to java.util.function.Function. Each apply passes the wrapped function
 * and the argument to Y.a and returns its result.
 */
package app.functional;

import com.microsoft.clarity.g.X;
import com.microsoft.clarity.g.Y;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function {
	public final Function1 function;

	public FunctionAdapter(X function1) {
		this.function = function1;
	}

	@Override
	public final Object apply(Object obj) {
		return Y.a(this.function, obj);
	}
}
