package app.reader;

import com.rentalio.commons.datamodel.KitabooFixedBook;

import p.PageData;

/**
 * This interface represents a view which can display an epub book page along with its associated
 * data. 
 */
public interface ReaderView {
	
	/**
	 * Sets the epub book page data to this view
	 * 
	 * @param pageData Instance of <code>PageData</code> having the book page data
	 * @param relayout boolean flag passed along with the page data
	 */
	void setData(PageData pageData, boolean relayout);
	
	/**
	 * Returns the epub book page data info
	 */
	PageData getData();
	
	/**
	 * Sets whether this view supports zooming of the content or not
	 * 
	 * @param zoomable If true then zooming of the content is supported. If false then 
	 * 				   zooming of the content is not supported. 
	 */
	void setZoomable(boolean zoomable);
	
	/**
	 * Sets zoom scale to the view. 
	 * 
	 * @param scale Zoom scale
	 */
	void setZoomScale(float scale);
	
	/**
	 * Returns boolean flag to indicate whether this view has zoomable property or not
	 */
	boolean isZoomable();
	
	void setBookInfo(KitabooFixedBook bookInfo);
}
