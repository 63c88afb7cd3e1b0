package com.welberix.common.widget;

class HomeSelectCallback implements com.lxj.xpopup.c.b.a {
    final HomeSelectPop pop;

    HomeSelectCallback(HomeSelectPop pop) {
        this.pop = pop;
    }

    /**
     * Position 0 takes the overload without a position. Every other value passes the position on.
     */
    @Override
    public void a(int position){
        if (position == 0){
            com.lxj.xpopup.c.d.a(pop);
        }else {
            com.lxj.xpopup.c.d.a(position, pop);
        }
    }
}
