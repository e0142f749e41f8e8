package com.ralretia.vn.b1_project;

@dagger.hilt.e_2(g7.a_2.class)
@f7.a_2(topLevelClass = RalretiaApplication.class)
@h7.e_2
public interface AppComponent {

    /**
     * Takes the same RalretiaApplication class that is named as topLevelClass above.
     */
    void inject(RalretiaApplication application);
}
