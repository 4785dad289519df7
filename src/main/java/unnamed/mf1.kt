/*
 * Debounces values into downstream. A producer coroutine, started with a block built from l, feeds
 * a channel. Each loop pass selects on a clause from values.b(). While lastValue holds something,
 * it also selects on a clause built from the timeout in k.b, handled by c9 with downstream and
 * lastValue.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class mf1(
    private val k: zb,
    private val l: hf1
) : suspend (xm0, ef1) -> Unit {

    override suspend fun invoke(scope: xm0, downstream: ef1) {
        val block = x0(l, null, 24)
        val channel = v33.d(0, 4, lz.SUSPEND)
        val producer = w24(mn3.Y(scope, p71.a), channel)
        producer.j0(an0.DEFAULT, producer, block)
        val values: p30 = producer
        val lastValue = z74()

        while (true) {
            val value = lastValue.a
            if (value === p42.k) {
                return
            }
            val timeout = y74()
            if (value != null) {
                timeout.a = k.b
                // A negative timeout returns after v9.g. Zero emits the pending value at once,
                // turning the p42.i marker into null, and clears lastValue so no timeout clause is
                // registered.
                if (timeout.a < 0L) {
                    v9.g("Debounce timeout should not be negative")
                    return
                }
                if (timeout.a == 0L) {
                    var pending = lastValue.a
                    if (pending === p42.i) {
                        pending = null
                    }
                    downstream.i(pending)
                    lastValue.a = null
                }
            }

            val select = qk4(coroutineContext)
            if (lastValue.a != null) {
                select.f(
                    ok4(select, zf3(timeout.a), yf3.h, rk4.a, q42.n, c9(downstream, lastValue, null, 4), null),
                    false
                )
            }
            val clause = values.b()
            select.f(
                ok4(select, clause.b as sz, oz.h, pz.h, null, md(lastValue, downstream, null, 5), clause.c as qm1),
                false
            )
            if (qk4.f.get(select) is ok4) select.c() else select.d()
        }
    }
}
