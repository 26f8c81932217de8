package ru.telratia.cleaner.ui.activity.cpuloading;

import d.b.a.f_2;
import d.b.a.l.b_2;
import d.b.a.l.d.a_2;

import ru.telratia.cleaner.model.WIDGET_STATE;

/**
 * Each view method builds a command, hands it to a.a both before and after forwarding, and
 * forwards the call to every element of b unless a() returns true.
 */
public class ICpuLoadingView$$State extends d.b.a.l.a_2<ICpuLoadingView> implements ICpuLoadingView {
    @Override
    public void setTemp(int temperature) {
        SetTempCommand setTempCommand = new SetTempCommand(temperature);
        // The command is handed over before the a() check, so this call happens even when
        // forwarding is skipped.
        a.a(setTempCommand).a(a.a, setTempCommand);
        if (a()) {
            return;
        }
        for (ICpuLoadingView viewCommand : b) {
            viewCommand.setTemp(temperature);
        }
        // Reached only when the loop ran; the early return skips this second call.
        a.a(setTempCommand).b(a.a, setTempCommand);
    }

    /**
     * Keeps the argument so the same setTemp call can be repeated on any view passed to a(f_2).
     */
    public class SetTempCommand extends b_2 {
        public final int temp;

        public SetTempCommand(int temp) {
            super("setTemp", a_2.class);
            this.temp = temp;
        }

        @Override
        public void a(f_2 view) {
            ((ICpuLoadingView) view).setTemp(this.temp);
        }
    }

    @Override
    public void setDescriptipnVisible(boolean visible) {
        DescriptionVisibleCommand descriptionVisibleCommand = new DescriptionVisibleCommand(visible);
        a.a(descriptionVisibleCommand).a(a.a, descriptionVisibleCommand);
        if (a()) {
            return;
        }
        for (ICpuLoadingView viewCommand : b) {
            viewCommand.setDescriptipnVisible(visible);
        }
        a.a(descriptionVisibleCommand).b(a.a, descriptionVisibleCommand);
    }

    public class DescriptionVisibleCommand extends b_2 {
        public final boolean descriptionVisible;

        public DescriptionVisibleCommand(boolean descriptionVisible) {
            // Keeps the interface's spelling of the method name.
            super("setDescriptipnVisible", a_2.class);
            this.descriptionVisible = descriptionVisible;
        }

        @Override
        public void a(f_2 view) {
            ((ICpuLoadingView) view).setDescriptipnVisible(this.descriptionVisible);
        }
    }

    @Override
    public void setState(WIDGET_STATE state) {
        SetStateCommand setStateCommand = new SetStateCommand(state);
        a.a(setStateCommand).a(a.a, setStateCommand);
        if (a()) {
            return;
        }
        for (ICpuLoadingView viewCommand : b) {
            viewCommand.setState(state);
        }
        a.a(setStateCommand).b(a.a, setStateCommand);
    }

    public class SetStateCommand extends b_2 {
        public final WIDGET_STATE state;

        public SetStateCommand(WIDGET_STATE state) {
            super("setState", a_2.class);
            this.state = state;
        }

        @Override
        public void a(f_2 view) {
            ((ICpuLoadingView) view).setState(this.state);
        }
    }

    @Override
    public void startCooling() {
        StartCoolingCommand startCoolingCommand = new StartCoolingCommand();
        a.a(startCoolingCommand).a(a.a, startCoolingCommand);
        if (a()) {
            return;
        }
        for (ICpuLoadingView viewCommand : b) {
            viewCommand.startCooling();
        }
        a.a(startCoolingCommand).b(a.a, startCoolingCommand);
    }

    /**
     * Takes no argument, so the command carries no state of its own.
     */
    public class StartCoolingCommand extends b_2 {
        public StartCoolingCommand() {
            super("startCooling", a_2.class);
        }

        @Override
        public void a(f_2 view) {
            ((ICpuLoadingView) view).startCooling();
        }
    }
}
