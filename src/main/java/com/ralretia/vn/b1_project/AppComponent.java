package com.ralretia.vn.b1_project;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RalretiaApplication.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AppComponent {

    /**
     * Takes the same RalretiaApplication class that is named as topLevelClass above.
     */
    void inject(RalretiaApplication application);
}
