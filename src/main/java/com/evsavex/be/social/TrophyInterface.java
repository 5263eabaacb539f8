package com.evsavex.be.social;

/**
 * The trophy calls that the engine makes into the game screen.
 */
public interface TrophyInterface {

    /**
     * Signs in without asking the player.
     */
    void connect();

    /**
     * Forgets the signed-in player without signing out.
     */
    void disconnect();

    /**
     * Whether the player is signed in.
     *
     * @return True for signed in; false for not.
     */
    boolean isSignedIn();

    /**
     * Post a leaderboard score.
     *
     * @param leaderboard_id The unique id for the leaderboard.
     * @param score          The score to submit.
     * @return True when the score was sent.
     */
    boolean postScore(String leaderboard_id, int score);

    /**
     * Show the trophy interface.
     */
    void showAchievements();

    /**
     * Show the leaderboards.
     */
    void showLeaderboards();

    /**
     * Sign in to the trophy backend, asking the player if needed.
     */
    void signIn();

    /**
     * Sign out from the trophy backend.
     */
    void signOut();

    /**
     * Post an achievement by index.
     *
     * @param ach_id The index of the achievement in the trophies array.
     * @param unlock True to unlock the achievement.
     */
    void postAchievement(int ach_id, boolean unlock);

    /**
     * Post an achievement (using a string id).
     *
     * @param ach_id The game's id for the achievement.
     * @param unlock True to unlock the achievement.
     */
    void postAchievement(String ach_id, boolean unlock);
}
