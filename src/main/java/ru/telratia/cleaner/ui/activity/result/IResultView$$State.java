package ru.telratia.cleaner.ui.activity.result;

import d.b.a.MvpView;
import d.b.a.l.MvpViewState;
import d.b.a.l.ViewCommand;

import java.util.List;

import ru.telratia.cleaner.model.result.AbstractResultItem;

/**
 * Each call wraps its arguments in a command, runs a first step on it, calls every view in b, and
 * then runs a second step.
 */
public class IResultView$$State extends MvpViewState<IResultView> implements IResultView {
    @Override
    public void showItems(List<AbstractResultItem> items) {
        // The first step runs before the early-return check, so the command is handled even when
        // no view is called.
        ShowItemsCommand command = new ShowItemsCommand(items);
        a.a(command).a(a.a, command);

        if (a()) {
            return;
        }

        for (IResultView mView : b) {
            mView.showItems(items);
        }

        // Reached only when the check above lets the views be called.
        a.a(command).b(a.a, command);
    }

    public class ShowItemsCommand extends ViewCommand {
        /**
         * Holds the caller's list reference, and a(MvpView) passes this same list on.
         */
        public final List<AbstractResultItem> items;

        public ShowItemsCommand(List<AbstractResultItem> items) {
            // The tag matches the interface method name.
            super("showItems", d.b.a.l.d.a_2.class);
            this.items = items;
        }

        /**
         * The cast means the command only applies to views that implement IResultView.
         */
        @Override
        public void a(MvpView mvpView) {
            ((IResultView) mvpView).showItems(items);
        }
    }

    @Override
    public void openBattery() {
        OpenBatteryCommand command = new OpenBatteryCommand();
        a.a(command).a(a.a, command);

        if (a()) {
            return;
        }

        for (IResultView mView : b) {
            mView.openBattery();
        }

        a.a(command).b(a.a, command);
    }

    public class OpenBatteryCommand extends ViewCommand {
        public OpenBatteryCommand() {
            super("openBattery", d.b.a.l.d.a_2.class);
        }

        @Override
        public void a(MvpView mvpView) {
            ((IResultView) mvpView).openBattery();
        }
    }

    @Override
    public void openRam() {
        OpenRamCommand command = new OpenRamCommand();
        a.a(command).a(a.a, command);

        if (a()) {
            return;
        }

        for (IResultView mView : b) {
            mView.openRam();
        }

        a.a(command).b(a.a, command);
    }

    public class OpenRamCommand extends ViewCommand {
        public OpenRamCommand() {
            super("openRam", d.b.a.l.d.a_2.class);
        }

        @Override
        public void a(MvpView mvpView) {
            ((IResultView) mvpView).openRam();
        }
    }

    @Override
    public void openCacheFiles() {
        IResultView$$State.OpenCacheFilesCommand command = new IResultView$$State.OpenCacheFilesCommand();
        a.a(command).a(a.a, command);

        if (a()) {
            return;
        }

        for (IResultView mView : b) {
            mView.openCacheFiles();
        }

        a.a(command).b(a.a, command);
    }

    public class OpenCacheFilesCommand extends ViewCommand {
        public OpenCacheFilesCommand() {
            super("openCacheFiles", d.b.a.l.d.a_2.class);
        }

        @Override
        public void a(MvpView mvpView) {
            ((IResultView) mvpView).openCacheFiles();
        }
    }

    @Override
    public void openCpu() {
        OpenCpuCommand command = new OpenCpuCommand();
        a.a(command).a(a.a, command);

        if (a()) {
            return;
        }

        for (IResultView mView : b) {
            mView.openCpu();
        }

        a.a(command).b(a.a, command);
    }

    public class OpenCpuCommand extends ViewCommand {
        public OpenCpuCommand() {
            super("openCpu", d.b.a.l.d.a_2.class);
        }

        @Override
        public void a(MvpView mvpView) {
            ((IResultView) mvpView).openCpu();
        }
    }
}
