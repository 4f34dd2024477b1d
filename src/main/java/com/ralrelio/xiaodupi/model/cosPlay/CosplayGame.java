/*
 * Gives callers one lazily created instance that exposes three player lists. The lists are static,
 * so every caller shares them and they live as long as the class. The getters hand out the lists
 * themselves, so a change made through one reference is seen by all holders.
 */
package com.ralrelio.xiaodupi.model.cosPlay;

import com.ralrelio.component.base.model.IModel;

import java.util.ArrayList;

public class CosplayGame extends IModel {

    private static CosplayGame instance;
    private static ArrayList<Player> todayPlayers = new ArrayList<>();
    private static ArrayList<Player> friendPlayers = new ArrayList<>();
    private static ArrayList<Player> changedPlayers = new ArrayList<>();

    private CosplayGame(){}
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CosplayGame getInstance(){
        if(instance == null){
            instance = new CosplayGame();
        }
        return instance;
    }
    public void updatePlayers(ArrayList<Player> list){
        for(int i=0;i < changedPlayers.size();i++){
            Player temp = changedPlayers.get(i);
            for(int j=0;j < list.size();j++){
                if(temp.uid.equals(list.get(j).uid)){

                }
            }
        }
    }

    public ArrayList<Player> getChangedPlayers() {
        return changedPlayers;
    }

    public ArrayList<Player> getFriendPlayers() {
        return friendPlayers;
    }

    public ArrayList<Player> getTodayPlayers() {
        return todayPlayers;
    }

}
