package g.a

abstract class h0 : u() {
    @JvmField
    var e_4: Long = 0
    @JvmField
    var f_3 = false
    @JvmField
    var g_4: g.a.a.c<d0<*>>? = null

    /**
     * True once the count reaches 1 shl 32, meaning at least one unconfined use while the lower
     * part stays below that.
     */
    fun p(): Boolean = e_4 >= b(true)

    fun t(): Boolean {
        val queue = g_4 ?: return false
        val head = queue.b
        var next: Any? = null
        // Head equal to tail means the queue is empty.
        if (head != queue.c) {
            val elements = queue.a
            next = elements[head]
            elements[head] = null
            // Masking with size - 1 wraps the index; it needs a power-of-two array size.
            queue.b = (head + 1) and (elements.size - 1)
            if (next == null) throw TypeCastException("null cannot be cast to non-null type T")
        }
        val task = next as d0<*>? ?: return false
        task.run()
        return true
    }

    // Unconfined uses are counted in the upper 32 bits
    fun b(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L

    fun c(unconfined: Boolean) {
        e_4 += b(unconfined)
        // Marks that a non-unconfined use was ever counted; only then does the last release shut
        // down.
        if (!unconfined) f_3 = true
    }

    fun a(unconfined: Boolean) {
        e_4 -= b(unconfined)
        val count = e_4
        // Other uses remain, so nothing is released yet.
        if (count > 0L) return
        if (z.a && count != 0L) throw AssertionError()
        if (f_3) {
            // Last use released: close the queue and drain what is left
            val loop = this as i0
            c1.a.set(null)
            loop.isCompleted = true
            if (z.a && !loop.isCompleted) throw AssertionError()
            while (true) {
                val queued = loop._queue
                if (queued == null) {
                    if (!i0.h.compareAndSet(loop, null, k0.b)) continue
                } else if (queued is g.a.a.j_2<*>) {
                    queued.a()
                } else if (queued !== k0.b) {
                    val core = g.a.a.j_2<Runnable>(8, true)
                    core.a(queued as Runnable)
                    if (!i0.h.compareAndSet(loop, queued, core)) continue
                }
                break
            }
            while (loop.x() <= 0L) {
            }
            val now = System.nanoTime()
            while (true) {
                val delayed: g.a.a.p_2<*> = loop._delayed as i0.b? ?: return
                val task = delayed.c() as i0.a? ?: break
                loop.a(now, task)
            }
            return
        }
    }

    fun a(task: d0<*>) {
        var queue = g_4
        if (queue == null) {
            queue = g.a.a.c<d0<*>>()
            g_4 = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        val next = (elements.size - 1) and (tail + 1)
        queue.c = next
        val head = queue.b
        // Tail reaching head means the array is full. It grows at once so the next insert always
        // has a free slot.
        if (next == head) {
            // Queue is full: double the array and unwrap it from the head
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            e.d.b.c.h0.h_2.a(elements, grown, 0, head, 0, 10)
            val current = queue.a
            val currentSize = current.size
            val currentHead = queue.b
            e.d.b.c.h0.h_2.a(current, grown, currentSize - currentHead, 0, currentHead, 4)
            queue.a = grown
            // With 16 slots the queue becomes 32 long, items in 0..15, head 0 and tail 16.
            queue.b = 0
            queue.c = size
        }
    }
}
