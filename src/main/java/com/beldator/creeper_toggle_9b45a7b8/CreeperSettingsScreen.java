/*
 * Keeps a local copy of the interval, charged and active values, read from CreeperToggleClient
 * when the screen is constructed, and builds buttons that edit that copy and pass each change on
 * to CreeperToggleClient. Server replies reach applySettings, which overwrites the copy and then
 * calls method_41843. The render method draws the title and the current interval line from the
 * copy on every frame.
 */
package com.beldator.creeper_toggle_9b45a7b8;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class CreeperSettingsScreen extends class_437 {
    /**
     * The interval line drawn in method_25394 reads this field, so it changes only when a button
     * or applySettings sets it.
     */
    private int intervalSeconds;
    private boolean charged;
    private boolean active;

    public CreeperSettingsScreen(class_2561 title) {
        super(title);
        this.intervalSeconds = CreeperToggleClient.getIntervalSeconds();
        this.charged = CreeperToggleClient.isCharged();
        this.active = CreeperToggleClient.isActive();
    }

    @Override
    protected void method_25426() {
        // left and top are offsets from half of field_22789 and half of field_22790, and every
        // button position below is relative to them.
        int left = this.field_22789 / 2 - 105;
        int top = this.field_22790 / 2 - 100;

        // Interval buttons laid out in two columns
        for (int index = 0; index < CreeperToggleMod.INTERVAL_OPTIONS.length; index++) {
            // Copied into a per-iteration local so each lambda captures its own option instead of
            // the changing index.
            int seconds = CreeperToggleMod.INTERVAL_OPTIONS[index];
            int column = index % 2;
            int row = index / 2;
            this.method_37063(class_4185.method_46430(class_2561.method_43470(seconds + " sec"), button -> {
                this.intervalSeconds = seconds;
                // The current charged flag is sent with the new interval because the update
                // message carries both values.
                CreeperToggleClient.updateLocalSettings(this.intervalSeconds, this.charged);
            }).method_46434(left + column * 110, top + row * 24, 100, 20).method_46431());
        }

        // The label is computed once here, so the lambda sets it again after flipping the flag.
        this.method_37063(class_4185.method_46430(this.chargedText(), button -> {
            this.charged = !this.charged;
            CreeperToggleClient.updateLocalSettings(this.intervalSeconds, this.charged);
            button.method_25355(this.chargedText());
        }).method_46434(left, top + 126, 210, 20).method_46431());

        this.method_37063(class_4185.method_46430(this.activeText(), button -> {
            // The toggle request goes out before the local flag flips, and a later sync reply from
            // the server can overwrite active again through applySettings.
            CreeperToggleClient.toggleCycle();
            this.active = !this.active;
            CreeperToggleClient.setActive(this.active);
            button.method_25355(this.activeText());
        }).method_46434(left, top + 151, 210, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> this.method_25419())
                .method_46434(left, top + 176, 210, 20).method_46431());
    }

    /**
     * Called by CreeperToggleClient on the client thread when a sync message arrives while this
     * screen is open, so the values come from the server and not from this screen's buttons.
     */
    public void applySettings(int interval, boolean isCharged, boolean isActive) {
        this.intervalSeconds = interval;
        this.charged = isCharged;
        this.active = isActive;
        this.method_41843();
    }

    private class_2561 chargedText() {
        return class_2561.method_43470("Charged creeper: " + (this.charged ? "ON" : "OFF"));
    }

    private class_2561 activeText() {
        return class_2561.method_43470(this.active ? "Disable creeper cycle" : "Enable creeper cycle");
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 124, 0xFFFFFF);
        context.method_27534(this.field_22793, class_2561.method_43470("Spawn interval: " + this.intervalSeconds + " seconds"),
                this.field_22789 / 2, this.field_22790 / 2 - 112, 0xAAAAAA);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
