package com.lanlalin.common.widget.rv.pagerv;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

/**
 * What a page list layout binds: a DataListViewModel with the command that loads the next page.
 */
public class PageListViewModel extends DataListViewModel {
    public final ReplyCommand onLoadMoreCommand;

    public PageListViewModel(PageListModel<?> model) {
        super(model);
        this.onLoadMoreCommand = new ReplyCommand(model::loadMore);
    }
}
