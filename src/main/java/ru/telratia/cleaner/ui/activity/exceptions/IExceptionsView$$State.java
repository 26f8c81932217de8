package ru.telratia.cleaner.ui.activity.exceptions;

import d.b.a.f_2;
import d.b.a.l.b_2;
import d.b.a.l.d.a_2;

import java.util.List;

import ru.telratia.cleaner.model.PackageInfo;

public class IExceptionsView$$State extends d.b.a.l.a_2<IExceptionsView> implements IExceptionsView {
    @Override
    public void showExceptions(List<PackageInfo> list, List<PackageInfo> list2) {
        ShowExceptionsCommand showExceptionsCommand = new ShowExceptionsCommand(list, list2);
        // The command is handed over before the a() check, so this call happens even when
        // forwarding is skipped.
        a.a(showExceptionsCommand).a(a.a, showExceptionsCommand);
        if (a()) {
            return;
        }
        for (IExceptionsView viewCommand : b) {
            viewCommand.showExceptions(list, list2);
        }
        a.a(showExceptionsCommand).b(a.a, showExceptionsCommand);
    }

    public class ShowExceptionsCommand extends b_2 {
        /**
         * Both lists are kept by reference, so later changes to them show in any repeat of the
         * call.
         */
        public final List<PackageInfo> packages;
        public final List<PackageInfo> selectedPackages;

        public ShowExceptionsCommand(List<PackageInfo> packages, List<PackageInfo> selectedPackages) {
            super("showExceptions", a_2.class);
            this.packages = packages;
            this.selectedPackages = selectedPackages;
        }

        @Override
        public void a(f_2 view) {
            ((IExceptionsView) view).showExceptions(this.packages, this.selectedPackages);
        }
    }
}
