package com.applovin.impl;

/**
 * Runnable utilitaire pour les tâches SDK.
 * Route vers différentes méthodes statiques selon le type de tâche.
 */
public final class I1 implements Runnable {
    
    public final int b;
    public final com.applovin.impl.sdk.j c;
    
    /**
     * Constructeur
     * @param taskType type de tâche (0, 1 ou autre)
     * @param sdk référence au SDK
     */
    public I1(int taskType, com.applovin.impl.sdk.j sdk) {
        this.b = taskType;
        this.c = sdk;
    }
    
    @Override
    public void run() {
        // Any type other than 0 and 1 takes the default branch, so an unknown type still runs a
        // call instead of being ignored.
        switch (b) {
            case 0:
                pb.c(c);
                break;
            case 1:
                sr.g(c);
                break;
            default:
                sr.h(c);
                break;
        }
    }
}
