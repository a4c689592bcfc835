/*
 * One timer tick of the game. While a level is in play, it moves insects and power items, steps
 * the player and item animation frames, and applies collisions. Each insect overlap takes 4 from
 * lc.count, or sets gameOver once count is no longer positive. Each power pickup adds 10 life
 * (capped at MaxLife), 10 score and 10 level progress. When progress reaches 1000 the level is
 * cleared, and a 20-tick pause then drops levelCleared. lc.repaint runs on every tick, even before
 * beginGame is set.
 */
package MelnoVio;

import java.util.TimerTask;

import javax.microedition.lcdui.game.Sprite;

class GameAnimation extends TimerTask {
    
    GameCanvas lc;
    int number=0;
    int gain=0;
    int lost=0;
    int score=0;
    /**
     * Grows by 10 per pickup from 0, so it reaches exactly 1000 after 100 pickups.
     */
    int level=0;
    int levelNumber=0;
    int i=0;
    boolean collision=false;
    public GameAnimation(GameCanvas lc) {
        this.lc = lc;
    }
    
    public void run() {
        if (GameCanvas.beginGame) {
            if (GameCanvas.playing &&  !lc.levelCleared) {
                lc.moveInsects();
                lc.movePower();
                if (!lc.rightSide) {
                     // Facing away from the right side, frames run 0, 1, 2, 0; on the right side
                     // they run up to 5 and restart at 3. A switch to the right side from frame 0
                     // therefore shows 1 and 2 before settling into the 3 to 5 loop.
                     if (GameCanvas.frame < 2) {
                        GameCanvas.frame++;
                    } else {
                        GameCanvas.frame = 0;
                    }
                    i++;
                }else if(lc.rightSide){
                    if(GameCanvas.frame<5){
                        GameCanvas.frame++;
                    }else{
                        GameCanvas.frame=3;
                    }
                }
                // Only the first increaseingInsects entries are stepped, so the array must hold at
                // least that many.
                for(int i=0;i<GameCanvas.increaseingInsects;i++){
                    if(lc.insects[i].frame < 4){
                        lc.insects[i].frame++;
                    }else{
                        lc.insects[i].frame = 0;
                    }
                }
                for(int i=0;i<GameCanvas.increasingPower;i++){
                    if(lc.power[i].frame < 4){
                        lc.power[i].frame++;
                    }else{
                        lc.power[i].frame = 0;
                    }
                }
                for (int i = 0; i < GameCanvas.increaseingInsects; i++) {
                    Sprite insects_Sprite = lc.insects[i].insects_Sprite;
                    // Tested every tick, so one lasting overlap keeps subtracting 4. With count 2,
                    // one hit gives -2, and the next hit with count <= 0 sets gameOver.
                    if (insects_Sprite.collidesWith(GameCanvas.player_Sprite, true)) {
                        if (lc.count > 0) {
                            lc.count = lc.count - 4;
                        } else {
                            lc.gameOver = true;
                        }
                    }
                }
                for(int i=0;i<GameCanvas.increasingPower;i++){
                    if(GameCanvas.player_Sprite.collidesWith(lc.power[i].power_Sprite, true)){
                        // With MaxLife 100, count 80 becomes 90, while count 95 takes the else
                        // branch and becomes 100. At full life only score and progress rise.
                        if(lc.count<lc.MaxLife){
                            if((lc.count+10)<=lc.MaxLife){
                                lc.lifeGain=true;
                                lc.count=lc.count+10;
                                GameCanvas.score=GameCanvas.score+10;
                                level=level+10;
                            }else{
                                lc.lifeGain=true;
                                // The expression reduces to lc.MaxLife.
                                lc.count=(lc.MaxLife-lc.count)+lc.count;
                                GameCanvas.score=GameCanvas.score+10;
                                level=level+10;
                            }
                        }else if(lc.count==lc.MaxLife){
                            GameCanvas.score=GameCanvas.score+10;
                            level=level+10;
                            lc.scoreGain=true;
                        }
                        lc.power[i].randomValue();
                    }
                }
                // Clearing sets playing to false, and the clear-pause branch never sets it back,
                // so play only resumes once other code sets GameCanvas.playing again.
                if(level==1000){
                    lc.levelCleared=true;
                    GameCanvas.playing=false;
                    lc.lifeGain=false;
                    lc.scoreGain=false;
                    level=0;
                }
                // Keeps lifeGain set for 20 ticks and then clears it; scoreGain below works the
                // same way with its own counter.
                if(lc.lifeGain){
                    gain++;
                    if(gain==20){
                        gain=0;
                        lc.lifeGain=false;
                    }
                }
                if(lc.scoreGain){
                    score++;
                    if(score==20){
                        score=0;
                        lc.scoreGain=false;
                    }
                }
            } else if (lc.levelCleared) {
                // Counts 20 ticks while the level stays cleared, then resets levelCleared and the
                // counter.
                levelNumber++;
                if (levelNumber == 20) {
                    lc.levelCleared = false;
                    levelNumber = 0;
                }
            }
            
        }
        lc.repaint();
    }
}
