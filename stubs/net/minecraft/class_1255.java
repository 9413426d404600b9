// Stand-in for Minecraft's ThreadExecutor: queues tasks until the owner's next tick runs them.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_1255 {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    protected void runTasks() {
        while (!this.tasks.isEmpty()) {
            this.tasks.poll().run();
        }
    }
}
